// Stand-in for the ad SDK's title bar content: its title.
package com.kwad.components.core.titlebar;

public class TitleBarModel {
    public final String title;

    public TitleBarModel(String title) {
        this.title = title;
    }
}
