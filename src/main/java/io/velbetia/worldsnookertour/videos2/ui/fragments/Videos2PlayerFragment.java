/*
 * Every method is empty or returns a fixed value: currentPosition gives 0 and getVideoUrl gives
 * null, so calls have no playback effect.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import androidx.fragment.app.Fragment;

public class Videos2PlayerFragment extends Fragment {
    public long currentPosition() {
        return 0;
    }

    public void playerPause() {
    }

    public void playerResume() {
    }

    public String getVideoUrl() {
        return null;
    }

    public void playerScrub(long progress) {
    }

    public void endPiP() {
    }

    public void startPiP() {
    }
}
