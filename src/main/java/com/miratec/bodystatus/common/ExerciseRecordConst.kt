/*
 * String keys naming the current level and current session.
 */
package com.miratec.bodystatus.common

const val CURRENT_LEVEL_KEY = "currentLevel"
const val CURRENT_SESSION_KEY = "currentSession"
