package com.peldavia.phonepad.data.comm.server;

import gnu.io.SerialPort;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * What is needed to close one opened AT port later: its streams, the serial port and the
 * CommServer writer thread. Kept in CommServerArray.mapBean under the port name.
 */
public class CloseServerBean
{
    private InputStream inputStream;
    private OutputStream outputStream;
    private SerialPort serialPort;
    private Thread thread;

    public InputStream getInputStream()
    {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream)
    {
        this.inputStream = inputStream;
    }

    public OutputStream getOutputStream()
    {
        return outputStream;
    }

    public void setOutputStream(OutputStream outputStream)
    {
        this.outputStream = outputStream;
    }

    public SerialPort getSerialPort()
    {
        return serialPort;
    }

    public void setSerialPort(SerialPort serialPort)
    {
        this.serialPort = serialPort;
    }

    public Thread getThread()
    {
        return thread;
    }

    public void setThread(Thread thread)
    {
        this.thread = thread;
    }
}
