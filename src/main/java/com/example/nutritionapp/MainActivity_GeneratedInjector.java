package com.example.nutritionapp;

/**
 * Lets the activity component inject fields into the MainActivity instance it is given.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
