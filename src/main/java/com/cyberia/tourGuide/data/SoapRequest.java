package com.cyberia.tourGuide.data;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.ksoap2.serialization.SoapObject;

/**
 * Volley request that carries a SoapObject body and a request code back to its callback.
 */
public class SoapRequest extends StringRequest {

    private int requestCode;
    private SoapObject soapResult;
    private SoapCallback<String> callback;

    /**
     * Creates a new GET request.
     *  @param url URL to fetch the string at
     * @param requestCode   请求代号
     * @param soapResult 提交的soap数据
     * @param listener 请求成功的回调
     * @param errorListener 请求失败的回调
     */
    public SoapRequest(String url, int requestCode, SoapObject soapResult, SoapCallback<String> listener, Response.ErrorListener errorListener) {
        // A null listener is passed up because delivery goes through callback instead.
        super(url, null, errorListener);
        this.requestCode = requestCode;
        this.soapResult = soapResult;
        //手动赋值listener 可以实现Request有Callback取得requestCode
        this.callback = listener;
    }

    /**
     * 获取提交的soap数据
     * @return
     */
    public SoapObject getSoapResult() {
        return soapResult;
    }

    @Override
    protected void deliverResponse(String response) {
        // callback must not be null, or delivery throws here.
        callback.onResult(requestCode, response);
    }

    public interface SoapCallback<T>{
        void onResult(int requestCode, T response);
    }
}
