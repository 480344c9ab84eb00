package com.extension.init

import app.binding3.AdInitializer
import app.lifecycle.api.module.hooks.callbacks.SecondaryLifecycleModule

/** Hands the application's and its activities' lifecycle to the registered SecondaryLifecycleModule service: the extensions (the plug-in manager). */
class ExtensionInitializer : AdInitializer(SecondaryLifecycleModule::class.java)
