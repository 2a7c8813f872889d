/*
 * Static help screen: it only inflates the layout and sets a toolbar whose up arrow closes the
 * screen with the slide-out animation.
 */
package scan.dtc.obd.readcode.elm327.oht.giude;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

/**
 * Says what each colour of the home screen's car icon means. The layout holds the four icons and
 * their texts.
 */
public class GiudeCarIconActivity extends AppCompatActivity {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giude_car_icon);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The system back key is not overridden here, so it closes the screen with the default
        // transition.
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
