// Stand-in for the ad SDK's display settings of an author icon (none are set by this project's code).
package com.kwad.components.core.widget;

public class AuthorIconConfig {
}
