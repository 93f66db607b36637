package startup

/** Whether the start-up check with the backend is done. */
object StartupState {
    /**
     * Only setChecked writes this; it starts false in each process.
     */
    var isChecked = false
        private set

    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
