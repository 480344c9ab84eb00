// Stand-in for the GDT SDK's marker interface IInApp.
package com.qq.e.base;

public interface IInApp {
}
