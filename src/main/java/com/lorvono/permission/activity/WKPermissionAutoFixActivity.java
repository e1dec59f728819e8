package com.lorvono.permission.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that fixes the permissions a deep clean needs, in its plainest form. */
public class WKPermissionAutoFixActivity extends AppCompatActivity {
}
