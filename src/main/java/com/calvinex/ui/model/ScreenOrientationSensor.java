/*
 * Turns device-rotation angles from OrientationEventListener into a coarse PORTRAIT or LANDSCAPE
 * value and reports it to one ScreenListener only when that value changes. One shared instance is
 * built on the first getInstance call. Its orientation listener is enabled in the constructor, so
 * sensor events at UI delay start arriving at once. disable, enable and destroy only switch that
 * listener off and on; setScreenListener replaces any earlier listener.
 */
package com.calvinex.ui.model;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class ScreenOrientationSensor {
    private static ScreenOrientationSensor mInstance = null;
    private Context mContext = null;
    private SensorManager sensorManager;
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];

    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];

    private final String TAG = "ScreenOrientationSensor";

    public static final int LANDSCAPE = 2;
    public static final int PORTRAIT = 1;
    public static final int UNDEFINED = -1;
    private final int ANGLE_LANDSCAPE = 85;
    private final int ANGLE_PORTRAIT = 15;
    private final int ANGLE_WITH_GROUND = 25;
    private int curConfig = UNDEFINED;
    private ScreenListener screenListener;
    OrientationEventListener orientationEventListener;

    private ScreenOrientationSensor(Context context){
        this.mContext = context;
        orientationEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_UI){


            @Override
            public void onOrientationChanged(int i) {
                resolveConfiguration(i);
            }
        };
        orientationEventListener.enable();

    }

    public void setScreenListener(ScreenListener listener){
        this.screenListener = listener;
    }

    /**
     * Example: 90 and 270 map to LANDSCAPE, while 0, 45, 136 and 200 map to PORTRAIT. The
     * boundaries 45, 135, 225 and 315 fall on the side shown by the comparisons. Negative angles,
     * which OrientationEventListener reports when rotation is unknown, leave the last value
     * untouched.
     */
    private void resolveConfiguration(int angle){
        if(angle < 0){
            // no valid config
            return;
        }
        int newConfig = LANDSCAPE;
        if( (angle > 45  && angle <=135) || (angle > 225 && angle <= 315)){
            newConfig = LANDSCAPE;
        } else{
            newConfig = PORTRAIT;
        }
        // curConfig starts as UNDEFINED, so the first valid angle always counts as a change. If no
        // listener is set yet, the new value is stored but never reported; a listener set later
        // hears only later changes.
        if(newConfig == curConfig){
            // config don't change
            return;
        } else {
            curConfig = newConfig;
            onConfigurationChanged();
        }
    }

    /**
     * The Context passed on the first call is kept for the life of the instance, and contexts
     * passed later are ignored.
     */
    public static ScreenOrientationSensor getInstance(Context context){
        if(mInstance == null){
            mInstance = new ScreenOrientationSensor(context);
        }
        return mInstance;
    }

    private void setConfig(int config){
        this.curConfig = config;
    }

    private void onConfigurationChanged(){
        if(this.screenListener != null){
            this.screenListener.onConfigurationChanged(curConfig);
        }
    }

    public interface ScreenListener {

        void onConfigurationChanged(int config);
    }

    public void disable(){
        orientationEventListener.disable();
    }
    public void enable(){
        orientationEventListener.enable();
    }
    /**
     * Only disables the listener; mInstance is kept. A later getInstance returns the same object,
     * still disabled until enable is called.
     */
    public void destroy(){
        orientationEventListener.disable();
    }


}
