/*
 * Stand-in for AreaPec's connector servlet (com.welnovia.areapec, another program, not part of this tree), which
 * 004_launcher mounts on /areaPecConnect when areaPecConnect=1: it answers 503, the AreaPec module being absent
 * (stubs/areapec).
 */
package com.welnovia.areapec.connect.servlets;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Connecteur AreaPec de substitution : toute requête reçoit 503 (module AreaPec absent).
 */
public class AreaFsePecConnectServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /** Adresse du web service AreaPec (urlWsAreaPecConnect). */
    private final String url;

    public AreaFsePecConnectServlet(String url) {
        this.url = url;
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "Module AreaPec absent (stand-in), web service " + url + " non joint");
    }
}
