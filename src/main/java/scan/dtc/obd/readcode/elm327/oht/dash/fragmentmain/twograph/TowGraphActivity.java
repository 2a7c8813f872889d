/*
 * Hosts one graph fragment at a time in the layoutToReplace frame and switches to the next graph
 * on each tap on that frame. onCreate inflates the layout and keeps the screen on. It then finds
 * the views, wires the listeners and shows the first graph. The only state is valueThayDoiGraph,
 * which xuLyThayDoiGraph advances before choosing the fragment, so the index always matches the
 * graph on screen. The exit button and the back key both close the screen with the same slide
 * animation.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twograph;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphBaro;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphEOT;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphMAF;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphMap;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphRPM;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphSpeed;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphTP;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph.GraphTimingAdvance;

/**
 * Shows one graph fragment at a time. Tapping the frame moves to the next of the eight graphs.
 */
public class TowGraphActivity extends FragmentActivity {

    FrameLayout layoutToReplace;
    private FloatingActionButton fabExit;

    /**
     * Index of the graph on screen. It starts at 0 for the GraphSpeed fragment set in onCreate.
     */
    int valueThayDoiGraph = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tow_graph);
        // The flag holds for as long as this window is shown, so no code clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // addControl must run before addEvents, because the listeners are set on the fields it
        // fills; in the other order both setOnClickListener calls would hit null.
        addControl();
        addEvents();
        // Shows the graph for index 0, so the first tap moves to index 1 (GraphRPM).
        replaceGraph(new GraphSpeed());
    }

    private void addEvents() {
        layoutToReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuLyThayDoiGraph();
            }
        });
        fabExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the closing uses the slide animation instead of the
                // default one.
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Advances the index, wrapping after the eighth graph, and shows a new instance of that graph.
     */
    private void xuLyThayDoiGraph() {
        // Wraps at eight. For example, index 7 gives (7 + 1) % 8 = 0, so the cycle returns to
        // GraphSpeed.
        valueThayDoiGraph = (valueThayDoiGraph + 1) % 8;
        switch (valueThayDoiGraph) {
            case 0:
                replaceGraph(new GraphSpeed());
                break;
            case 1:
                replaceGraph(new GraphRPM());
                break;
            case 2:
                replaceGraph(new GraphBaro());
                break;
            case 3:
                replaceGraph(new GraphEOT());
                break;
            case 4:
                replaceGraph(new GraphMAF());
                break;
            case 5:
                replaceGraph(new GraphMap());
                break;
            case 6:
                replaceGraph(new GraphTP());
                break;
            // The modulo limits the index to 0..7, so only index 7 reaches this branch.
            default:
                replaceGraph(new GraphTimingAdvance());
                break;
        }
    }

    /**
     * Each call replaces whatever fragment is in the container with the new instance. Nothing is
     * added to the back stack, so back leaves the activity instead of stepping through earlier
     * graphs. commit schedules the change rather than running it at once.
     */
    private void replaceGraph(Fragment graph) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.layoutToReplace, graph);
        ft.commit();
    }

    private void addControl() {
        layoutToReplace = (FrameLayout) findViewById(R.id.layoutToReplace);
        fabExit = (FloatingActionButton) findViewById(R.id.fabexit);
    }
}
