/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package com.elritix.data;

public abstract class BaseData {
}
