package com.Vollizen_EditTool;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The copy/move screen, only as far as DismissDialogListener names it.
 */
public class Activity_CopyMove extends AppCompatActivity {
}
