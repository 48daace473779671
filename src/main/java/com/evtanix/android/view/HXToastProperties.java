/*
 * Reads properties-style text into a Hashtable from String keys to String values. load wraps the
 * stream in a LineReader. parseLines keeps asking it for the next logical line, which comes back
 * with leading whitespace, comment lines and line continuations already removed. parseLines then
 * splits each line into key and value and runs both through unescape before storing them.
 * LineReader keeps its buffer position between readLine calls, so one reader serves a whole load.
 * A duplicate key overwrites the earlier value through Hashtable.put.
 */
package com.evtanix.android.view;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;

class HXToastProperties extends Hashtable<String, String> {
    private static final long serialVersionUID = 1;

    public HXToastProperties() {
    }

    /**
     * convertBuffer is scratch space shared by every unescape call in this load; unescape
     * allocates a larger array when a part is longer than it.
     */
    private void parseLines(LineReader lineReader) throws IOException {
        char[] convertBuffer = new char[1024];
        while (true) {
            int readLine = lineReader.readLine();
            // A negative length is LineReader's signal that no logical line is left.
            if (readLine < 0) {
                return;
            }
            int keyLength = 0;
            int valueStart;
            boolean hasSeparator = false;
            boolean precedingBackslash = false;
            // The key ends at the first '=', ':', space, tab or form feed that is not escaped. A
            // backslash toggles the escape flag, so "\\" is a literal backslash. For "a\=b=c",
            // index 1 sets the flag, index 2's '=' is skipped, and index 4 ends the key with
            // keyLength 4, so the key unescapes to "a=b" and the value is "c".
            while (true) {
                if (keyLength >= readLine) {
                    // With no separator the whole line is the key and the value is empty.
                    valueStart = readLine;
                    break;
                }
                char ch = lineReader.lineBuffer[keyLength];
                if ((ch == '=' || ch == ':') && !precedingBackslash) {
                    valueStart = keyLength + 1;
                    hasSeparator = true;
                    break;
                } else if ((ch == ' ' || ch == '\t' || ch == '\f') && !precedingBackslash) {
                    valueStart = keyLength + 1;
                    break;
                } else {
                    if (ch != '\\') {
                        precedingBackslash = false;
                    } else {
                        precedingBackslash = !precedingBackslash;
                    }
                    keyLength++;
                }
            }
            // Skips whitespace before the value and, if the key ended on whitespace, one '=' or
            // ':' as well. For "key = value" the key stops at index 3, index 4's '=' becomes the
            // separator, index 5 is skipped, and the value starts at index 6.
            while (valueStart < readLine) {
                char ch2 = lineReader.lineBuffer[valueStart];
                if (ch2 != ' ' && ch2 != '\t' && ch2 != '\f') {
                    if (hasSeparator || !(ch2 == '=' || ch2 == ':')) {
                        break;
                    }
                    hasSeparator = true;
                }
                valueStart++;
            }
            // The key and value share the scratch buffer; new String copies the chars, so filling
            // the buffer for the value leaves the key unchanged.
            put(unescape(lineReader.lineBuffer, 0, keyLength, convertBuffer),
                    unescape(lineReader.lineBuffer, valueStart, readLine - valueStart, convertBuffer));
        }
    }

    private String unescape(char[] source, int offset, int length, char[] buffer) {
        if (buffer.length < length) {
            int newLength = length * 2;
            if (newLength < 0) {
                newLength = Integer.MAX_VALUE;
            }
            buffer = new char[newLength];
        }
        int end = offset + length;
        int outLength = 0;
        while (offset < end) {
            char c = source[offset++];
            if (c == '\\') {
                c = source[offset++];
                if (c == 'u') {
                    int value = 0;
                    for (int digit = 0; digit < 4; digit++) {
                        char c2 = source[offset++];
                        switch (c2) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Shifts in one hex digit: '7' has code 55, so the digit adds 55 -
                                // 48 = 7.
                                value = ((value << 4) + c2) - 48;
                                break;
                            default:
                                switch (c2) {
                                    case 'A':
                                    case 'B':
                                    case 'C':
                                    case 'D':
                                    case 'E':
                                    case 'F':
                                        value = (((value << 4) + 10) + c2) - 65;
                                        break;
                                    default:
                                        switch (c2) {
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                                value = (((value << 4) + 10) + c2) - 97;
                                                break;
                                            default:
                                                // A non-hex digit aborts the whole load with this
                                                // unchecked exception, and the table keeps the
                                                // entries stored before that line.
                                                throw new IllegalArgumentException("Malformed \\uxxxx encoding.");
                                        }
                                }
                        }
                    }
                    buffer[outLength++] = (char) value;
                } else {
                    // Only t, r, n and f are mapped; any other escaped char is kept as it is, so
                    // "\:" gives ':' and "\\" gives one backslash.
                    if (c == 't') {
                        c = '\t';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 'f') {
                        c = '\f';
                    }
                    buffer[outLength++] = c;
                }
            } else {
                buffer[outLength++] = c;
            }
        }
        return new String(buffer, 0, outLength);
    }

    public String getProperty(String str) {
        return get(str);
    }

    /**
     * Synchronized on this table, so two loads into the same instance cannot interleave.
     */
    public synchronized void load(InputStream inputStream) throws IOException {
        parseLines(new LineReader(inputStream));
    }

    /**
     * lineBuffer holds the current logical line and doubles when full; position and limit mark the
     * unread part of whichever raw buffer the constructor set up.
     */
    class LineReader {
        char[] charBuffer;
        byte[] byteBuffer;
        char[] lineBuffer = new char[1024];
        int limit = 0;
        InputStream inputStream;
        int position = 0;
        Reader reader;

        public LineReader(InputStream inputStream) {
            this.inputStream = inputStream;
            this.byteBuffer = new byte[8192];
        }

        public LineReader(Reader reader) {
            this.reader = reader;
            this.charBuffer = new char[8192];
        }

        /**
         * Returns the length of the next logical line in lineBuffer, or -1 at end of input. Blank
         * lines and lines starting with '#' or '!' are skipped. Leading whitespace is dropped. A
         * line ending in an odd number of backslashes is joined with the next line, and that next
         * line's leading whitespace is dropped too.
         */
        int readLine() throws IOException {
            int length = 0;
            boolean skipLineFeed = false;
            boolean skipWhiteSpace = true;
            boolean isCommentLine = false;
            boolean isNewLine = false;
            boolean firstChar = true;
            while (true) {
                boolean precedingBackslash = false;
                while (true) {
                    if (this.position >= this.limit) {
                        // The reader is used only when the stream is null, that is, when this
                        // object was built with the Reader constructor.
                        int read = this.inputStream == null ? this.reader.read(this.charBuffer) : this.inputStream.read(this.byteBuffer);
                        this.limit = read;
                        this.position = 0;
                        // A read of zero or less counts as end of input. A pending non-comment
                        // line is still returned, while an empty or comment line gives -1.
                        if (read <= 0) {
                            if (length != 0 && !isCommentLine) {
                                return length;
                            }
                            return -1;
                        }
                    }
                    char c;
                    if (this.inputStream != null) {
                        // Masking with 255 maps each byte to one char from 0 to 255, so a
                        // multi-byte character in the stream arrives as several chars.
                        c = (char) (this.byteBuffer[this.position++] & 255);
                    } else {
                        c = this.charBuffer[this.position++];
                    }
                    // After a CR ends a continued line, a directly following LF is dropped so CRLF
                    // counts as one terminator.
                    if (skipLineFeed) {
                        skipLineFeed = false;
                        if (c == '\n') {
                            continue;
                        }
                    }
                    if (skipWhiteSpace) {
                        // While isNewLine is set after a continuation, CR and LF are not skipped
                        // as whitespace, so an empty continuation line ends the logical line.
                        if (c == ' ' || c == '\t' || c == '\f' || (!isNewLine && (c == '\r' || c == '\n'))) {
                            continue;
                        }
                        skipWhiteSpace = false;
                        isNewLine = false;
                    }
                    if (firstChar) {
                        // Only the first non-whitespace char decides whether this is a comment;
                        // the rest of a comment line is read and then thrown away at its
                        // terminator.
                        if (c == '#' || c == '!') {
                            isCommentLine = true;
                            firstChar = false;
                            continue;
                        }
                        firstChar = false;
                    }
                    if (c != '\n' && c != '\r') {
                        this.lineBuffer[length++] = c;
                        // Doubles the buffer as soon as it is full, so the next char always has
                        // room; the size is capped at Integer.MAX_VALUE if doubling overflows.
                        if (length == this.lineBuffer.length) {
                            int newLength = this.lineBuffer.length * 2;
                            if (newLength < 0) {
                                newLength = Integer.MAX_VALUE;
                            }
                            char[] cArr = new char[newLength];
                            System.arraycopy(this.lineBuffer, 0, cArr, 0, this.lineBuffer.length);
                            this.lineBuffer = cArr;
                        }
                        // Backslash parity decides continuation: an odd run before the terminator
                        // continues the line and an even run does not.
                        if (c == '\\') {
                            precedingBackslash = !precedingBackslash;
                            continue;
                        }
                        break;
                    }
                    // A terminator after content either ends the line or, after an odd backslash
                    // run, continues it. The buffer is refilled first, and if the input has ended
                    // the line is returned as it is.
                    if (!isCommentLine && length != 0) {
                        if (this.position >= this.limit) {
                            int read = this.inputStream == null ? this.reader.read(this.charBuffer) : this.inputStream.read(this.byteBuffer);
                            this.limit = read;
                            this.position = 0;
                            if (read <= 0) {
                                return length;
                            }
                        }
                        if (precedingBackslash) {
                            // line continuation: drop the backslash and keep reading
                            length--;
                            // A CR may be followed by an LF that belongs to the same line break.
                            if (c == '\r') {
                                skipLineFeed = true;
                            }
                            skipWhiteSpace = true;
                            isNewLine = true;
                            break;
                        }
                        return length;
                    }
                    // A terminator on a comment or empty line resets the state and starts scanning
                    // a fresh line.
                    length = 0;
                    skipWhiteSpace = true;
                    isCommentLine = false;
                    firstChar = true;
                }
            }
        }
    }
}
