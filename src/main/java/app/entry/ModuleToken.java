package app.entry;

/**
 * 模块标识
 */
public class ModuleToken {
}
