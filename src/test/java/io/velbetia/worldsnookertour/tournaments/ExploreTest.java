package io.velbetia.worldsnookertour.tournaments;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.ui.MainActivity;
import standin.Host;

public class ExploreTest extends AppTest {
    @Test
    public void explore() throws Exception {
        MainActivity main = (MainActivity) startReturning();
        main.navigateToId(io.velbetia.worldsnookertour.R.id.nav_tournaments);
        Host.waitFor(() -> Host.texts(main).contains("Masters"), 15000);
        System.out.println("TEXTS " + Host.texts(main));
        Host.screenshot(main, new File("/tmp/tours-1.png"));
        System.out.println("RECEIVED " + rest().received);
    }
}
