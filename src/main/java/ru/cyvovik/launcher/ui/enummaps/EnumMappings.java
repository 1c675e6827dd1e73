/*
 * Declares EnumMappings, a final class with no fields or methods.
 */
package ru.cyvovik.launcher.ui.enummaps;

public final class EnumMappings {

}
