// Stand-in for the game host's main activity (a host program, not rebuilt): it holds the current instance and
// gives its content view as every named layer.
package game.core.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class MainActivity extends Activity {
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public ViewGroup findLayer(String name) {
        return (ViewGroup) findViewById(android.R.id.content);
    }
}
