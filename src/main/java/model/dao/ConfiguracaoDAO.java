/*
 * Declares the Configuracao persistence operations, each able to fail with StandardException.
 * ConfiguracaoFacade exposes only restore, update and listAll, and CtrlFrmConfiguracao saves the
 * form through update.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Configuracao;

import standard.StandardException;

/**
 * Operações de banco de dados do Configuracao
 */
public interface ConfiguracaoDAO {

    Configuracao create(Configuracao configuracao) throws StandardException;

    Configuracao restore(Configuracao configuracao) throws StandardException;

    void update(Configuracao configuracao) throws StandardException;

    void delete(Configuracao configuracao) throws StandardException;

    ArrayList<Configuracao> listAll() throws StandardException;
}
