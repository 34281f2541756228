/*
 * Fragments reach these methods by casting getActivity(), so every activity that hosts them must
 * implement all four.
 */
package com.bridefen.android.screen.phone.setting;

/**
 * What the settings fragments ask of the screen they are in: SettingActivity in two panes,
 * SettingDetailsActivity in one.
 */
interface SettingHost {
    void openRegister();

    void openLogin();

    void openManager();

    void openMcpTest();
}
