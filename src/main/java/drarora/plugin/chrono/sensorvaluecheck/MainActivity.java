/*
 * Shows live orientation-sensor readings: onCreate picks a sensor and labels it, onResume
 * registers the listener, onPause unregisters it, and each event rewrites three text views. The
 * latest readings are also kept in a field that the three getters return, with zeros before any
 * event arrives.
 */
package drarora.plugin.chrono.sensorvaluecheck;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    TextView sensorname;
    TextView textOriZ, textOriX, textOriY;

    private String testValue;
    private SensorManager sm;
    private Sensor oriSensor;
    private float[] orientationValues = new float[3];


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        testValue="25566";

        textOriZ = findViewById(R.id.textView2);
        textOriX = findViewById(R.id.textView3);
        textOriY = findViewById(R.id.textView4);
        sensorname=findViewById(R.id.textView5);

        /* 방향 센서를 사용하기 위한 Activity 와 SensorManager 바인드*/
        sm =(SensorManager) getSystemService(SENSOR_SERVICE);

        // The last orientation sensor in the list is used
        List<Sensor>orientationSensors =sm.getSensorList(Sensor.TYPE_ORIENTATION);
        // Sizing the array to the list lets toArray fill it in place; an empty list gives a
        // zero-length array.
        Sensor[] sensorArray=new Sensor[orientationSensors.size()];
        sensorArray=orientationSensors.toArray(sensorArray);

        // With no orientation sensor, oriSensor stays null and the name label keeps its layout
        // text.
        if(sensorArray.length==0) return;
        oriSensor=sensorArray[sensorArray.length-1];

        sensorname.setText(oriSensor.getName()+" = Type ("+oriSensor.getType()+") ");


    }



    private final SensorEventListener msListener=new SensorEventListener(){

        @Override
        public void onSensorChanged(SensorEvent event) {

            if(event.sensor.getType()==Sensor.TYPE_ORIENTATION)
            {
                // Keeps the event's own array, so the getters report this event until the next one
                // replaces it.
                orientationValues=event.values;

                // Math.round turns each float into a whole number, e.g. 12.6 becomes 13.
                textOriZ.setText("O_Z = " + Math.round(orientationValues[0]));
                textOriX.setText("O_X = " + Math.round(orientationValues[1]));
                textOriY.setText("O_Y = " + Math.round(orientationValues[2]));

            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();

        sm.registerListener(msListener,oriSensor,SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume so no updates arrive while the activity is
        // paused.
        sm.unregisterListener(msListener);
    }


    public float GetOrientationZ()
    {
        return orientationValues[0];
    }

    public float GetOrientationX()
    {
        return orientationValues[1];
    }

    public float GetOrientationY()
    {
        return orientationValues[2];
    }

}
