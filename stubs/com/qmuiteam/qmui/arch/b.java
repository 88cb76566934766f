package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch is not served), kept under the name
 * its callers use. The app uses it only through the activity API.
 */
public abstract class b extends AppCompatActivity {
}
