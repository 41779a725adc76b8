package com.Preview;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMediaPreview extends AppCompatActivity {
    // placeholder so ItemSelectionPredicate kind 0 compiles; the preview branch defines the real member
    public java.util.HashSet<String> deletedPaths = new java.util.HashSet<>();
}
