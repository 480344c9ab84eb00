// Stand-in for the GDT SDK's hybrid ad interface.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
