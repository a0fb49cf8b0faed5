/*
 * Logs the failure of a trace upload. Nothing is retried and no line is written to the trace file.
 */
package com.cyberia.tourGuide.receiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class UploadErrorListener
    implements Response.ErrorListener
{

	final LocBroadcastReceiver receiver;
	
    UploadErrorListener(LocBroadcastReceiver receiver)
    {
        this.receiver = receiver;
    }
    
    @Override
    public void onErrorResponse(VolleyError error)
    {
        Logger.log("server location fail :", error.toString());
    }
}
