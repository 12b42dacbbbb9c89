/*
 * Exception carrying no message or cause. Its companion is empty.
 */
package com.ixlevio.notification.fcm

class TokenEmptyException : Exception() {
    companion object
}
