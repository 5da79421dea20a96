package io.velbetia.worldsnookertour.tournaments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.MainActivity;
import standin.Host;

/** Reading and finding what the tournament screens show. */
final class Screens {
    private Screens() {}

    /** The Tournaments tab, reached through its bottom-nav item, once its cards have loaded. */
    static RecyclerView tournamentsTab(MainActivity main, String shown) {
        main.findViewById(R.id.nav_tournaments).performClick();
        Host.waitFor(() -> Host.texts(main).contains(shown), 20000);
        return main.findViewById(R.id.tournament_recycler);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The laid-out row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Every row of the list as the adapter renders it (header and match rows alike), off screen. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<List<String>> rendered(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
            if (bound != null) bound.executePendingBindings();
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /** A finger's tap on the middle of the view, given to the window as the screen would give it. */
    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }
}
