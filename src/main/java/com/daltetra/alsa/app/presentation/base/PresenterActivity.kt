package com.daltetra.alsa.app.presentation.base

/**
 * A BaseActivity2 screen driven by the presenter it provides.
 */
abstract class PresenterActivity : BaseActivity2()
