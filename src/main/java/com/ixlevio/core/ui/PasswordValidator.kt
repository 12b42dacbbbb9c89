package com.ixlevio.core.ui

import com.ixlevio.R
import java.util.regex.Matcher
import java.util.regex.Pattern

object PasswordValidator {


    /**
     * Details:
     * checks the current password against the new one, then validates the new password.
     * Toasts errors based on the case.
     */
    fun validatePasswordChange(currentPassword: String, newPassword: String, confirmPassword: String): Boolean {
        // Blank means empty or whitespace only. Each failed check shows one toast and returns
        // false.
        if (currentPassword.isBlank()) {
            ToastUtils.showToastRes(R.string.current_pass_cannot_be_empty)
            return false
        }
        // Exact, case-sensitive comparison.
        if (currentPassword == newPassword) {
            ToastUtils.showToastRes(R.string.passwords_same)
            return false
        }
        return validateNewPassword(newPassword, confirmPassword)
    }

    /**
     * Details:
     * checks whether both params are equal and validates them.
     */
    fun validateNewPassword(newPassword: String, confirmPassword: String): Boolean {
        // Checks run in this order and only the first failure is toasted: blank new, blank
        // confirm, mismatch, then strength.
        when {
            newPassword.isBlank() -> ToastUtils.showToastRes(R.string.new_pass_cannot_be_empty)
            confirmPassword.isBlank() -> ToastUtils.showToastRes(R.string.confirm_pass_cannot_be_empty)
            newPassword != confirmPassword -> ToastUtils.showToastRes(R.string.passwords_do_not_match)
            !isValidPassword(newPassword) ->
                ToastUtils.showToastRes(R.string.password_validation_requirement)
            else -> {
                return true
            }
        }
        return false
    }


    fun isAlphanumeric(strToCheck: String): Boolean {
        // matches() must cover the whole string, so an empty string fails. Only ASCII letters and
        // digits are accepted.
        val p: Pattern =
            Pattern.compile("[a-zA-Z0-9]+")
        val m: Matcher = p.matcher(strToCheck)
        return m.matches()
    }

    /** Makes sure the user has entered a valid email
     *
     * @param email
     * @return true if it's valid email address
     */
    fun isValidEmail(email: String?): Boolean {
        val pattern: Pattern = Pattern.compile(
            "^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@"
                + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$"
        )
        return if (email == null) {
            false
        } else {
            pattern.matcher(email).matches()
        }
    }

    fun isValidPassword(password: String): Boolean {
        // At least 8 characters, including a digit and an uppercase letter. E.g. "Passw0rd"
        // passes, "password1" fails.
        val pattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z]).{8,}$")
        return pattern.matcher(password).matches()
    }
}
