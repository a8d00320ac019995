/*
 * Makes the fragment that SettActivity puts into its frame.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final Fragment create() {
            return new SettingsFragment();
        }
    }
}
