package com.cyberia.tourGuide.data;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 拦截Soap提交的请求
 */
class SoapHttpStack implements HttpStack {

    final RequestManager service;
    SoapHttpStack(RequestManager service){
        this.service = service;
    }


    /**
     * Every successful SOAP call reports HTTP 200 to Volley; if the call or entity creation
     * throws, the exception is printed and rethrown as an IOException.
     */
    @Override
    public HttpResponse performRequest(Request<?> request,
                                       Map<String, String> additionalHeaders) throws IOException, AuthFailureError {

        // Only SoapRequest may reach this stack; any other request type throws ClassCastException
        // here.
        SoapRequest soapRequest = (SoapRequest)request;

        int ver = SoapEnvelope.VER11;

        // 创建SoapSerializationEnvelope对象，同时指定Soap版本号
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(ver);

        // The same SoapObject is set as bodyOut and again through setOutputSoapObject.
        envelope.bodyOut = soapRequest.getSoapResult();
        envelope.setOutputSoapObject((Object)soapRequest.getSoapResult());

        // 实例化HttpTransportSE对象
        HttpTransportSE ht = new HttpTransportSE(soapRequest.e());

        // Status line is fixed before the call; failures are reported by throwing instead.
        HttpResponse response =
                new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 200, ""));
        try {
            // 调用远程服务
            ht.call("", envelope);
            // 取得远程服务调用返回对象
            SoapObject result = (SoapObject) envelope.bodyIn;

            // The body is built by the RequestManager from the request and the returned
            // SoapObject.
            response.setEntity(service.createEntity(soapRequest, result));

        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }

        return response;
    }
}
