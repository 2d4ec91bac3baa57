// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Thread that appends a header, then each line of a process's stream, to a buffer.
 */
public class ProcessorOsStreamReader extends Thread {

	private final String header;
	private final StringBuffer buffer;
	private InputStream inputStream;

	/** @param header the text put first. @param buffer the buffer to append to. */
	public ProcessorOsStreamReader(String header, StringBuffer buffer) {
		this.header = header;
		this.buffer = buffer;
	}

	/** @param inputStream the stream to read. */
	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public void run() {
		buffer.append(header);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				buffer.append(line).append('\n');
			}
		} catch (IOException e) {
			buffer.append(e.getMessage()).append('\n');
		}
	}
}
