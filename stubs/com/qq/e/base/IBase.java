// Stand-in for the GDT SDK's marker interface IBase.
package com.qq.e.base;

public interface IBase {
}
