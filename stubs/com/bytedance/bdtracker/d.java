// Stand-in for the AppLog SDK's tracker instance (scrambled name): the app id and the name it logs under.
package com.bytedance.bdtracker;

public class d {
    public String m;
    public String G;
}
