// Stand-in for the AMap SDK's MapsInitializer: the stand-in map needs no set-up.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) throws RemoteException {
    }
}
