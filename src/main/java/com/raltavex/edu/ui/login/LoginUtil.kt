package com.raltavex.edu.ui.login

import androidx.appcompat.app.AppCompatActivity

/**
 * Declares no members of its own, so it behaves as a plain AppCompatActivity.
 */
class LoginUtil : AppCompatActivity()
