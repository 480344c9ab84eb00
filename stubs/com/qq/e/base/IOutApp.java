// Stand-in for the GDT SDK's marker interface IOutApp.
package com.qq.e.base;

public interface IOutApp {
}
