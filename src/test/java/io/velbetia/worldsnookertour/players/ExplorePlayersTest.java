package io.velbetia.worldsnookertour.players;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.MainActivity;
import standin.Host;

public class ExplorePlayersTest extends AppTest {
    @Test
    public void players() throws Exception {
        MainActivity main = (MainActivity) startReturning();
        main.findViewById(R.id.nav_player_profiles).performClick();
        Host.waitFor(() -> Host.texts(main).contains("Trump"), 15000);
        System.out.println("TEXTS " + Host.texts(main));
        Host.screenshot(main, new File("/tmp/players-1.png"));
        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.recycler);
        System.out.println("RV " + rv + " count " + (rv == null ? -1 : rv.getAdapter().getItemCount()));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity profile = next(main);
        System.out.println("PROFILE " + profile);
        Host.waitFor(() -> false, 5000);
        System.out.println("TEXTS " + Host.texts(profile));
        Host.screenshot(profile, new File("/tmp/players-2.png"));
        System.out.println("RECEIVED " + rest().received);
    }

    @Test
    public void rankings() throws Exception {
        MainActivity main = (MainActivity) startReturning();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_rankings, 0);
        Activity r = next(main);
        System.out.println("RANKINGS " + r);
        Host.waitFor(() -> false, 5000);
        System.out.println("TEXTS " + Host.texts(r));
        Host.screenshot(r, new File("/tmp/rankings-1.png"));
        System.out.println("RECEIVED " + rest().received);
    }
}
