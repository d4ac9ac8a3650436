package com.google.firebase.sessions

/**
 * Firebase Sessions' EventGDTLogger under its shrunk name: the logger whose transformer turns a
 * session event into the JSON bytes sent by the transport.
 */
class j_2
