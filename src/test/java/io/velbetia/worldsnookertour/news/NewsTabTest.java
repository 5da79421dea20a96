package io.velbetia.worldsnookertour.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Test;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import standin.Host;

public class NewsTabTest extends AppTest {

    @Test
    public void explore() throws Exception {
        Activity main = startReturning();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_news);
        Host.waitFor(() -> Host.texts(main).contains("Ding returns"), 15000);
        System.out.println("TEXTS " + Host.texts(main));
        System.out.println("RECEIVED " + rest().received);
        Host.screenshot(main, new File("/tmp/newsjobs/news.png"));
    }
}
