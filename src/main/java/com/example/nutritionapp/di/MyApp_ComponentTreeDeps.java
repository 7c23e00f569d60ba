/*
 * Empty final class with no fields or methods; it serves only as a type.
 */
package com.example.nutritionapp.di;

public final class MyApp_ComponentTreeDeps {
}
