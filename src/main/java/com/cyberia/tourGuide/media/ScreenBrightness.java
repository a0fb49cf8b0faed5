/*
 * Static helpers that read and write the system brightness settings through the given Activity's
 * ContentResolver, and apply brightness to that Activity's window. Writing Settings.System needs
 * the WRITE_SETTINGS permission. Changing the mode or value affects the whole device, not just
 * this app.
 */
package com.cyberia.tourGuide.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

@SuppressLint("InlinedApi")
public class ScreenBrightness {
    /** 
     * 判断是否开启了自动亮度调节 
     */  
    public static boolean isAutoBrightness(Activity activity) {   
         boolean automicBrightness = false;   
         ContentResolver contentResolver = activity.getContentResolver();
         try {  
             // The result is true only when the mode equals automatic; any exception leaves it
             // false.
             automicBrightness = Settings.System.getInt(contentResolver,  
                     Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;  
         } catch (Exception e) {  
         }  
         return automicBrightness;   
    }  
     
    /** 
     * 获取屏幕的亮度，未设置时返回-1 
     */  
    public static int getBrightness(Activity activity) {  
        ContentResolver resolver = activity.getContentResolver();  
        // The second argument is the default, so -1 is returned when the setting is absent.
        return android.provider.Settings.System.getInt(  
                resolver, Settings.System.SCREEN_BRIGHTNESS, -1);  
    }  
  
    /** 
     * 设置当前屏幕亮度值 0--255 
     */  
    public static void  setBrightness(Activity activity, int brightness) {  
    	try {
			Settings.System.putInt(activity.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					brightness);
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			// The window takes a 0 to 1 fraction: 128 becomes about 0.502, and 0 or less is raised
			// to 1, giving about 0.0039 rather than zero. Any exception is swallowed; if putInt
			// throws, the window is not updated either.
			lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
			activity.getWindow().setAttributes(lp);
		} catch (Exception e) {
		}
    }  
    
    /** 
     * 停止自动亮度调节 
     */  
    public static void disableAutoBrightness(Activity activity) {  
        // Switching to manual mode is needed for a written SCREEN_BRIGHTNESS value to take effect
        // system-wide.
        Settings.System.putInt(activity.getContentResolver(),  
                Settings.System.SCREEN_BRIGHTNESS_MODE,  
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);  
    }  
  
    /** 
     * 开启亮度自动调节 
     */  
    public static void enableAutoBrightness(Activity activity) {  
        Settings.System.putInt(activity.getContentResolver(),  
                Settings.System.SCREEN_BRIGHTNESS_MODE,  
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC); 
    }  
}
