/*
 * Declares the slide-in, slide-out and hide actions for sign-in widgets.
 */
package com.miratec.landador.signin.widgets

interface ISlideAnimationProvider {
    fun doAnimationIn()
    fun doAnimationOut()
    fun doNormalIn()
    fun doNormalOut()
    fun hideInputView()
}
