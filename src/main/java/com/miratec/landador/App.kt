package com.miratec.landador

import dagger.hilt.android.HiltAndroidApp

/**
 * Application root for Hilt injection; Hilt requires it to extend Hilt_App.
 */
@HiltAndroidApp
class App : Hilt_App(){
}
