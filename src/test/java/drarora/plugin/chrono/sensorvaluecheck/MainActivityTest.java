/*
 * Drives MainActivity under Robolectric with shadowed orientation sensors, feeding it fake sensor
 * events and comparing its Z, X and Y labels and getters as pipe-joined strings. Field
 * initializers run anew for each test and in order: the sensors are registered before the activity
 * is built and resumed, so they exist when it starts.
 */
package drarora.plugin.chrono.sensorvaluecheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Context app = RuntimeEnvironment.getApplication();
    ShadowSensorManager sm = shadowOf(app.getSystemService(SensorManager.class));
    /**
     * Two orientation sensors make the list longer than one, so which entry the activity picks can
     * be checked.
     */
    Sensor ori = add(Sensor.TYPE_ORIENTATION, "A"), ori2 = add(Sensor.TYPE_ORIENTATION, "B");
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity a = c.get();

    Sensor add(int type, String name) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(s).setName(name);
        sm.addSensor(s);
        return s;
    }

    /**
     * Delivers one event to every listener registered with the shadow manager, then reads the
     * labels in Z, X, Y order.
     */
    String send(Sensor s, float... v) {
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, v).build());
        return a.textOriZ.getText() + "|" + a.textOriX.getText() + "|" + a.textOriY.getText();
    }

    String got() {
        return a.GetOrientationZ() + "|" + a.GetOrientationX() + "|" + a.GetOrientationY();
    }

    @Test
    public void launchNamesLastListedOrientationSensor() {
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
        // Sensor.TYPE_ORIENTATION is 3, which gives the literal type suffix.
        assertEquals(list.get(list.size() - 1).getName() + " = Type (3) ", a.sensorname.getText().toString());
        for (Sensor s : list) sm.removeSensor(s);
        // With no orientation sensor left, a fresh activity must still set up without throwing;
        // nothing else is asserted.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void orientationEventsShowRoundedReadings() {
        send(ori, 12.6f, -3.4f, 7.5f);
        // 12.6 shows as 13, -3.4 as -3 and 7.5 as 8; the accelerometer event must leave these
        // labels unchanged.
        assertEquals("O_Z = 13|O_X = -3|O_Y = 8", send(add(Sensor.TYPE_ACCELEROMETER, "C"), 1, 2, 3));
    }

    @Test
    public void gettersGiveLatestReadings() {
        // Before any event the getters give 0.0; afterwards they give the unrounded floats.
        assertEquals("0.0|0.0|0.0", got());
        send(ori, 1.5f, 2.5f, 3.5f);
        assertEquals("1.5|2.5|3.5", got());
    }

    @Test
    public void pauseStopsUpdatesUntilResume() {
        c.pause();
        // While paused no listener receives the event, so the labels keep their initial empty
        // text.
        assertEquals("||", send(ori, 5, 6, 7));
        c.resume();
        assertEquals("O_Z = 5|O_X = 6|O_Y = 7", send(ori, 5, 6, 7));
    }
}
