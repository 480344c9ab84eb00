// Stand-in for the ad SDK's init config handed to the TK offline component.
package com.kwad.components.offline.tk;

public class TkInitConfig {
}
