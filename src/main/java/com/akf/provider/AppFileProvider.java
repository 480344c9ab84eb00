package com.akf.provider;

import androidx.core.content.FileProvider;

/** The app's FileProvider (named by the keep list): hands out content URIs for the files that FileOpener opens. */
public class AppFileProvider extends FileProvider {
}
