// Stand-in for the GDT SDK's marker interface IStart.
package com.qq.e.base;

public interface IStart {
}
