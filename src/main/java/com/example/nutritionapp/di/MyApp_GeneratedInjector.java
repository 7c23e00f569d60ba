/*
 * Declares the member-injection method that fills MyApp's injected fields.
 */
package com.example.nutritionapp.di;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
