package com.ixlevio.legal.model

class GenericResponse
