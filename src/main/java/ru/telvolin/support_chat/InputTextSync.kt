/*
 * Pushes the state's input text into the chat fragment's message field, writing only when the two
 * differ.
 */
package ru.telvolin.support_chat

class InputTextSync(private val fragment: ChatFragment) : (InputUiState) -> Unit {

    override fun invoke(userInput: InputUiState) {
        val binding = fragment.binding
        if (userInput.input != binding.messageInput.text.toString()) {
            binding.messageInput.setText(userInput.input)
        }
    }
}
